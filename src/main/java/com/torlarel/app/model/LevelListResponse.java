package com.torlarel.app.model;

import annotations.b_2;

import java.util.List;

/**
 * Wrapper for the level list; getLevels returns null if nothing set it.
 */
public class LevelListResponse {

    @b_2("levels")
    private List<LevelData> mLevels;

    public List<LevelData> getLevels() {
        return mLevels;
    }

    public void setLevels(List<LevelData> levels) {
        mLevels = levels;
    }

}
