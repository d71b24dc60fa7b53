/*
 * Contract for holding child pages addressed by index, with add and remove.
 */
package app.instabug.core;

import java.util.List;

public interface PageContainer {
    void addPage(BasePage basePage);

    PageItem getPage(int index);

    List<PageItem> getPages();

    void removePage(int index);
}
