/*
 * An immutable holder for one status string that extends LoyaltyProgramWrapper, with equality,
 * hashing and text form all built from that single field. The constructor accepts a null status,
 * so equals compares nulls explicitly and hashCode maps a null to 0.
 */
package com.ellenia.direto.model;

abstract class $AutoValue_LoyaltyProgramWrapper extends LoyaltyProgramWrapper {

  private final String status;

  $AutoValue_LoyaltyProgramWrapper(
      String status) {
    this.status = status;
  }

  @Override
  public final String getStatus() {
    return status;
  }

  @Override
  public String toString() {
    return "LoyaltyProgramWrapper{"
         + "status=" + status
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LoyaltyProgramWrapper) {
      LoyaltyProgramWrapper that = (LoyaltyProgramWrapper) o;
      return ((this.status == null) ? (that.getStatus() == null) : this.status.equals(that.getStatus()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    // With a null status the hash works out as 1 * 1000003 ^ 0 = 1000003.
    h$ *= 1000003;
    h$ ^= (status == null) ? 0 : status.hashCode();
    return h$;
  }

}
