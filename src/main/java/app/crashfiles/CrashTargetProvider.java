package app.crashfiles;

import app.crashes2.CrashTarget;

/**
 * The crashes cache directory that hands out per-session crash directories. It is itself a
 * crash target: it can be flushed and exposes the crashes directory.
 */
public interface CrashTargetProvider extends CrashTarget {
}
