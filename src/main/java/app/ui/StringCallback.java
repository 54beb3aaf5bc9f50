package app.ui;

import e.J;

public final class StringCallback implements e.d_2<String> {
    @Override
    public void a(e.b_2<String> call, J<String> response) {
    }

    @Override
    public void a(e.b_2<String> call, Throwable throwable) {
    }
}
