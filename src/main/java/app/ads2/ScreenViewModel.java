/*
 * Adds no behaviour to BaseStateViewModel; it starts with ResultState(null, 7) and
 * ScreenState(null).
 */
package app.ads2;

import app.mvi.BaseStateViewModel;
import app.mvi.ResultState;

public final class ScreenViewModel extends BaseStateViewModel {
    public ScreenViewModel() {
        super(new ResultState(null, 7), new ScreenState(null));
    }
}
