/*
 * Passes the location straight to the parent constructor and adds nothing of its own.
 */
package com.ellenia.direto.model.wrapper;

abstract class $AutoValue_GeocodingGeometryWrapper extends $$AutoValue_GeocodingGeometryWrapper {

  $AutoValue_GeocodingGeometryWrapper(GeocodingLocation location) {
    super(location);
  }
}
