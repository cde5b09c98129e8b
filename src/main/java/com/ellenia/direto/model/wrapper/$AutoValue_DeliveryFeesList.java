/*
 * Value class holding a fee list: equals compares the lists of any DeliveryFeesList through its
 * accessor, and hashCode uses the same field.
 */
package com.ellenia.direto.model.wrapper;

import com.ellenia.direto.model.entity.DeliveryFee;

import java.util.List;

abstract class $AutoValue_DeliveryFeesList extends DeliveryFeesList {

  private final List<DeliveryFee> fees;

  $AutoValue_DeliveryFeesList(
      List<DeliveryFee> fees) {
    this.fees = fees;
  }

  @Override
  public List<DeliveryFee> fees() {
    return fees;
  }

  @Override
  public String toString() {
    return "DeliveryFeesList{"
        + "fees=" + fees
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DeliveryFeesList) {
      DeliveryFeesList that = (DeliveryFeesList) o;
      // List equality is element by element in order, so the same fees in another order differ.
      return (this.fees == null) ? (that.fees() == null) : this.fees.equals(that.fees());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // A null list gives 1000003; otherwise it is 1000003 XOR the list's hash.
    h ^= (fees == null) ? 0 : fees.hashCode();
    return h;
  }

}
