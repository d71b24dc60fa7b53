/*
 * Immutable value record that links one session to one incident, with its crash type, a validation
 * status and a numeric id. Equality and hashing cover all five fields.
 */
package app.incident;

import kotlin.jvm.internal.Intrinsics;
import crash.model.CrashType;

/**
 * Represents an incident recorded during a session.
 */
public final class SessionIncident {
   public final String sessionId;
   public final String incidentId;
   public final crash.model.CrashType incidentType;
   public final int validationStatus;
   /**
    * When built through the four-argument constructor, this holds the creation time in
    * milliseconds.
    */
   public final long id;

   public SessionIncident(String sessionId, String incidentId, CrashType incidentType, int validationStatus, long id) {
      super();
      this.sessionId = sessionId;
      this.incidentId = incidentId;
      this.incidentType = incidentType;
      this.validationStatus = validationStatus;
      this.id = id;
   }

   public SessionIncident(String sessionId, String incidentId, CrashType incidentType, int validationStatus) {
      // Uses System.currentTimeMillis() as the id, so two otherwise identical incidents created in
      // different milliseconds are not equal.
      this(sessionId, incidentId, incidentType, validationStatus, System.currentTimeMillis());
   }

   /**
    * sessionId and incidentId are compared null-safely with Intrinsics.areEqual, and incidentType
    * is compared by reference, which is enough for enum constants.
    */
   @Override
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof SessionIncident)) {
         return false;
      } else {
         SessionIncident that = (SessionIncident)o;
         if (!Intrinsics.areEqual(this.sessionId, that.sessionId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.incidentId, that.incidentId)) {
            return false;
         } else if (this.incidentType != that.incidentType) {
            return false;
         } else if (this.validationStatus != that.validationStatus) {
            return false;
         } else {
            return this.id == that.id;
         }
      }
   }

   @Override
   public int hashCode() {
      int result = this.sessionId.hashCode();
      // A null incidentId adds 0 to the hash, which matches equals treating two null ids as equal.
      result = result * 31 + (this.incidentId == null ? 0 : this.incidentId.hashCode());
      result = result * 31 + this.incidentType.hashCode();
      result = result * 31 + this.validationStatus;
      // Folds the 64-bit id into an int by XOR-ing its high half into its low half, as
      // Long.hashCode does.
      result = result * 31 + ((int)(this.id ^ this.id >>> 32));
      return result;
   }

   @Override
   public String toString() {
      return "SessionIncident(sessionId=" + this.sessionId + ", incidentId=" + this.incidentId + ", incidentType=" + this.incidentType + ", validationStatus=" + this.validationStatus + ", id=" + this.id + ")";
   }
}
