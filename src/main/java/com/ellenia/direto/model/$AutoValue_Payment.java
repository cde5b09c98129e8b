/*
 * An immutable Payment value that holds id, name and type strings, with equals, hashCode and
 * toString built from all three. The constructor rejects null for each field, which is what lets
 * equals and hashCode call methods on the fields without null checks.
 */
package com.ellenia.direto.model;

abstract class $AutoValue_Payment extends Payment {

  private final String id;

  private final String name;

  private final String type;

  $AutoValue_Payment(
      String id,
      String name,
      String type) {
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
  }

  @Override
  public final String getId() {
    return id;
  }

  @Override
  public final String getName() {
    return name;
  }

  @Override
  public final String getType() {
    return type;
  }

  @Override
  public String toString() {
    return "Payment{"
         + "id=" + id + ", "
         + "name=" + name + ", "
         + "type=" + type
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Payment) {
      Payment that = (Payment) o;
      // Accepts any Payment, not only this class, and compares through the getters.
      return (this.id.equals(that.getId()))
           && (this.name.equals(that.getName()))
           && (this.type.equals(that.getType()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and then XORs in the next field's hash, so swapping two
    // field values changes the result.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= id.hashCode();
    h$ *= 1000003;
    h$ ^= name.hashCode();
    h$ *= 1000003;
    h$ ^= type.hashCode();
    return h$;
  }
}
