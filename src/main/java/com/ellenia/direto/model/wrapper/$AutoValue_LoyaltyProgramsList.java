/*
 * Value class wrapping a list of loyalty programs: equals compares it with the list of any
 * LoyaltyProgramsList through the accessor, and hashCode mixes the same list, so the two agree.
 */
package com.ellenia.direto.model.wrapper;

import com.ellenia.direto.model.LoyaltyProgramWrapper;

import java.util.List;

abstract class $AutoValue_LoyaltyProgramsList extends LoyaltyProgramsList {

  private final List<LoyaltyProgramWrapper> loyaltyprograms;

  $AutoValue_LoyaltyProgramsList(
      List<LoyaltyProgramWrapper> loyaltyprograms) {
    this.loyaltyprograms = loyaltyprograms;
  }

  @Override
  public List<LoyaltyProgramWrapper> loyaltyprograms() {
    return loyaltyprograms;
  }

  @Override
  public String toString() {
    return "LoyaltyProgramsList{"
        + "loyaltyprograms=" + loyaltyprograms
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LoyaltyProgramsList) {
      LoyaltyProgramsList that = (LoyaltyProgramsList) o;
      // Two null lists are equal; a null and a non-null list are not; two lists match only with
      // equal elements in the same order.
      return (this.loyaltyprograms == null) ? (that.loyaltyprograms() == null) : this.loyaltyprograms.equals(that.loyaltyprograms());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Example: a null list gives 1 * 1000003 XOR 0 = 1000003.
    h ^= (loyaltyprograms == null) ? 0 : loyaltyprograms.hashCode();
    return h;
  }

}
