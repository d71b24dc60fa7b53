/*
 * Wraps a ScreenNode as a page that can hold child pages. PageItem calls go to the node, and
 * PageContainer calls go to the page's own ScreenRegistry.
 */
package app.instabug.core;

import androidx.fragment.app.FragmentManager;

import java.util.List;

public final class ParentPage extends BasePage {
    /**
     * PageFinder visits children added here only while this page passes VisibleStepFilter, because
     * children of a page that fails it are never queued.
     */
    public final ScreenRegistry pages = new ScreenRegistry();
    public final PageItem page;

    public ParentPage(ScreenNode screenNode, FragmentManager owner) {
        super(owner);
        this.page = screenNode;
    }

    @Override // app.instabug.core.PageItem
    public final void deactivate() {
        this.page.deactivate();
    }

    @Override // app.instabug.core.PageItem
    public final String getDescription() {
        return this.page.getDescription();
    }

    @Override // app.instabug.core.PageItem
    public final long getDuration() {
        return this.page.getDuration();
    }

    @Override // app.instabug.core.PageItem
    public final int getId() {
        return this.page.getId();
    }

    @Override // app.instabug.core.PageItem
    public final String getName() {
        return this.page.getName();
    }

    @Override // app.instabug.core.PageContainer
    public final PageItem getPage(int index) {
        return this.pages.getPage(index);
    }

    @Override // app.instabug.core.PageContainer
    public final List<PageItem> getPages() {
        return this.pages.getPages();
    }

    @Override // app.instabug.core.PageItem
    public final boolean isReady() {
        return this.page.isReady();
    }

    /**
     * Unlike FragmentPage, visibility is read from the node itself, so it does not change when a
     * fragment is collected.
     */
    @Override // app.instabug.core.PageItem
    public final boolean isVisible() {
        return this.page.isVisible();
    }

    @Override // app.instabug.core.PageContainer
    public final void addPage(BasePage basePage) {
        this.pages.addPage(basePage);
    }

    /**
     * Releases only its own node; unlike FragmentPage, there is no parent link to release first.
     */
    @Override // app.instabug.core.PageItem
    public final void release() {
        this.page.release();
    }

    @Override // app.instabug.core.PageContainer
    public final void removePage(int index) {
        this.pages.removePage(index);
    }
}
