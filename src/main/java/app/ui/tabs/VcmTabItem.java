/*
 * Value object for one tab: a title checked non-null by Intrinsics.f, a j1.c_2 content lambda, and
 * a ScreenTagDataModel that NavigateToTabAction reports when its tab action runs.
 */
package app.ui.tabs;

import al.Intrinsics;

import screentags.ScreenTagDataModel;

public final class VcmTabItem {
    public final String title;
    public final j1.c_2 content;
    public final ScreenTagDataModel screenTagDataModel;

    public VcmTabItem(String title, j1.c_2 content, ScreenTagDataModel screenTagDataModel) {
        Intrinsics.f(title, "title");
        this.title = title;
        this.content = content;
        this.screenTagDataModel = screenTagDataModel;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof VcmTabItem) {
            VcmTabItem vcmTabItem = (VcmTabItem) other;
            // Two items are equal only when title, content and screen tag all match.
            return Intrinsics.areEqual(this.title, vcmTabItem.title) && this.content.equals(vcmTabItem.content) && this.screenTagDataModel.equals(vcmTabItem.screenTagDataModel);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Computes (title*31 + content)*961 + tag, where 961 is 31*31. For hashes 1, 2 and 3 this
        // gives (31+2)*961+3 = 31716.
        return this.screenTagDataModel.hashCode() + ((this.content.hashCode() + (this.title.hashCode() * 31)) * 961);
    }

    @Override
    public final String toString() {
        // The output always prints icon=null, since the class has no icon field.
        return "VcmTabItem(title=" + this.title + ", content=" + this.content + ", icon=null, screenTagDataModel=" + this.screenTagDataModel + ")";
    }
}
