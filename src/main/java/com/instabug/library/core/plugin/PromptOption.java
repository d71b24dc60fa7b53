package com.instabug.library.core.plugin;

import java.util.ArrayList;

/**
 * One option of the SDK's invocation prompt (report a bug, suggest an improvement, ask a
 * question, chats...), as a plugin offers it: a the order (-1 for a chats entry), b the title, c
 * the description, d the icon, e the unread count shown as a badge, f what picking it does, g the
 * invocation mode it stands for, E whether it is shown, and D its sub-options (categories).
 */
public class PromptOption {
    public int a;
    public String b;
    public String c;
    public int d;
    public int e;
    public PromptOptionAction f;
    public int g;
    public boolean E;
    public ArrayList D;
}
