/*
 * Wraps a ScreenNode as a page tied to one fragment. Identity, timing, readiness and release calls
 * go to the node, child pages live in the page's own ScreenRegistry, and visibility comes from the
 * weakly held fragment. It also keeps a link to a parent page that release walks upward.
 */
package app.instabug.core;

import androidx.fragment.app.FragmentManager;

import java.lang.ref.WeakReference;
import java.util.List;

public final class FragmentPage extends BasePage {
    public BasePage parentPage;
    public final ScreenRegistry pages;
    public final PageItem page;
    public final boolean sticky;
    public int visitCount;
    /**
     * Separate from the inherited fragmentRef, which holds the FragmentManager; this reference
     * holds the fragment itself.
     */
    public final WeakReference<androidx.fragment.app.Fragment> fragmentRef2;

    public FragmentPage(ScreenNode screenNode, boolean sticky, BasePage parentPage, WeakReference<androidx.fragment.app.Fragment> fragmentRef, FragmentManager owner) {
        super(owner);
        this.page = screenNode;
        this.sticky = sticky;
        this.parentPage = parentPage;
        this.fragmentRef2 = fragmentRef;
        this.pages = new ScreenRegistry();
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
     * Returns false once the fragment has been collected, so the page fails VisibleStepFilter and
     * drops out of PageFinder's walk.
     */
    @Override // app.instabug.core.PageItem
    public final boolean isVisible() {
        androidx.fragment.app.Fragment fragment = (androidx.fragment.app.Fragment) this.fragmentRef2.get();
        if (fragment == null) {
            return false;
        }
        return fragment.isVisible();
    }

    @Override // app.instabug.core.PageContainer
    public final void addPage(BasePage basePage) {
        this.pages.addPage(basePage);
    }

    /**
     * Releases the parent first when it exists and is not ready; a ready parent is left alone. For
     * a chain of unready FragmentPages this recurses upward, so nodes are released from the
     * topmost unready ancestor down to this page.
     */
    @Override // app.instabug.core.PageItem
    public final void release() {
        BasePage basePage = this.parentPage;
        if (basePage != null && (!basePage.isReady())) {
            basePage.release();
        }
        this.page.release();
    }

    @Override // app.instabug.core.PageContainer
    public final void removePage(int index) {
        this.pages.removePage(index);
    }
}
