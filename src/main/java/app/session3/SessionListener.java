/*
 * Single callback receiving a newly started session with its predecessor.
 */
package app.session3;

import session.Session;

public interface SessionListener {

    void onNewSessionStarted(Session session, Session previousSession);
}
