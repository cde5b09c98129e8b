/*
 * Value class with one location field: equals accepts any GeocodingGeometryWrapper and compares
 * locations through its accessor, and hashCode is built from the same field, so equal objects hash
 * alike.
 */
package com.ellenia.direto.model.wrapper;

abstract class $$AutoValue_GeocodingGeometryWrapper extends GeocodingGeometryWrapper {

  private final GeocodingLocation location;

  $$AutoValue_GeocodingGeometryWrapper(
      GeocodingLocation location) {
    this.location = location;
  }

  @Override
  public GeocodingLocation location() {
    return location;
  }

  @Override
  public String toString() {
    return "GeocodingGeometryWrapper{"
        + "location=" + location
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof GeocodingGeometryWrapper) {
      GeocodingGeometryWrapper that = (GeocodingGeometryWrapper) o;
      // A null location equals only another null location.
      return (this.location == null) ? (that.location() == null) : this.location.equals(that.location());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // With a null location the hash is 1000003; otherwise 1000003 XOR the location's hash.
    h ^= (location == null) ? 0 : location.hashCode();
    return h;
  }

}
