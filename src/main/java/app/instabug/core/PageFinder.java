/*
 * Finds one page by a breadth-first walk of a page tree. The walk starts from the container itself
 * when it is a page passing VisibleStepFilter, and otherwise from its visible pages. Each dequeued
 * page is handed to a StackTraceFilter built with 15 and a ProgressCallback, and only the visible
 * children of a container page are queued. The result is whatever that callback's value holds
 * after the queue empties.
 */
package app.instabug.core;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import app.core3.ViewCollections;

import kotlin.jvm.internal.Intrinsics;

import filters.StackTraceFilter;

import runtime.ProgressCallback;


public final class PageFinder {
    public static final PageFinder INSTANCE = new PageFinder();

    public final PageItem findPage(PageList pageList) {
        ProgressCallback progressCallback = new ProgressCallback();
        VisibleStepFilter visibleStepFilter = VisibleStepFilter.INSTANCE;
        StackTraceFilter stackTraceFilter = new StackTraceFilter(15, progressCallback);
        PageItem pageItem = (PageItem) (!((Object) pageList instanceof PageItem) ? null : (Object) pageList);
        // Starts from the container itself only when it is a page that passes the filter;
        // otherwise the value stays null and the pages below are used.
        List candidates = pageItem != null ? ((Boolean) visibleStepFilter.invoke(pageItem)).booleanValue() ? ViewCollections.listOf(pageItem) : null : null;
        if (candidates == null) {
            List pages = pageList.getPages();
            ArrayList arrayList = new ArrayList();
            for (Object obj : pages) {
                // Example: with top pages A (visible, duration 5) and B (hidden), only A starts
                // the walk.
                if (((Boolean) visibleStepFilter.invoke(obj)).booleanValue()) {
                    arrayList.add(obj);
                }
            }
            candidates = arrayList;
        }
        // Breadth-first walk over visible pages and their visible children.
        LinkedList linkedList = new LinkedList(candidates);
        while (!linkedList.isEmpty()) {
            Object head = linkedList.pop();
            Intrinsics.checkNotNullExpressionValue(head, "examinationQueue.pop()");
            PageItem current = (PageItem) head;
            stackTraceFilter.invoke(current);
            PageContainer pageContainer = (PageContainer) (!(current instanceof PageContainer) ? null : current);
            if (pageContainer != null) {
                Iterable childPages = pageContainer.getPages();
                if (childPages != null) {
                    ArrayList visibleChildren = new ArrayList();
                    for (Object child : childPages) {
                        // Hidden or zero-duration children are never queued, so their own subtrees
                        // are never visited; a visible child of duration 0 under A is skipped with
                        // everything beneath it.
                        if (((Boolean) visibleStepFilter.invoke(child)).booleanValue()) {
                            visibleChildren.add(child);
                        }
                    }
                    linkedList.addAll(visibleChildren);
                }
            }
        }
        // The result is read only after every queued page has gone through stackTraceFilter.
        return (PageItem) progressCallback.value;
    }
}
