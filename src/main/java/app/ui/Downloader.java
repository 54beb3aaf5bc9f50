/*
 * Lazily created shared holder for the Listener that save tasks report to; getInstance is
 * synchronized, so concurrent first calls create only one instance.
 */
package app.ui;

public class Downloader {
    public Downloader(){}

    public static Downloader instance;

    public static synchronized Downloader getInstance() {

        if (instance == null) {
            instance = new Downloader();
        }
        return instance;
    }

    public interface Listener {
        void onCompleted(boolean success, String message);
    }

    public Listener callback;


    public Thread thread;
}
