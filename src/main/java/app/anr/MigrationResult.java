/*
 * Holds a migration outcome, namely the incidents found and the names of the session directories
 * it covered. Equality compares both lists null-safely and in order. hashCode calls hashCode on
 * both lists, so both must be non-null.
 */
package app.anr;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MigrationResult {
	/**
	 * In BgAnrPlugin these are AnrEntry objects, and each one clears one hang-session record.
	 */
	public final List incidents;
	public final List migratedSessions;

	@Override
	public String toString() {
		return "MigrationResult(incidents=" + this.incidents + ", migratedSessions=" + this.migratedSessions + ")";
	}

	@Override
	public boolean equals(final Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof MigrationResult)) {
			return false;
		}
		final MigrationResult migrationResult = (MigrationResult) o;
		return Intrinsics.areEqual(this.incidents, migrationResult.incidents)
			&& Intrinsics.areEqual(this.migratedSessions, migrationResult.migratedSessions);
	}

	@Override
	public int hashCode() {
		return this.migratedSessions.hashCode() + this.incidents.hashCode() * 31;
	}

	public MigrationResult(final List incidents, final ArrayList migratedSessions) {
		this.incidents = incidents;
		this.migratedSessions = migratedSessions;
	}
}
