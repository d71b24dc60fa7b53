package model;

/**
 * One entry of an EntryStore.
 */
public interface Entry {
}
