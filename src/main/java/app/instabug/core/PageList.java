/*
 * Top-level page container with no page data of its own; every call goes straight to its
 * ScreenRegistry. PageFinder takes its visible pages as the first candidates.
 */
package app.instabug.core;

import java.util.List;

public final class PageList implements PageContainer {
    public final ScreenRegistry pages = new ScreenRegistry();

    @Override // app.instabug.core.PageContainer
    public final void addPage(BasePage basePage) {
        this.pages.addPage(basePage);
    }

    @Override // app.instabug.core.PageContainer
    public final PageItem getPage(int index) {
        return this.pages.getPage(index);
    }

    @Override // app.instabug.core.PageContainer
    public final List<PageItem> getPages() {
        return this.pages.getPages();
    }

    @Override // app.instabug.core.PageContainer
    public final void removePage(int index) {
        this.pages.removePage(index);
    }
}
