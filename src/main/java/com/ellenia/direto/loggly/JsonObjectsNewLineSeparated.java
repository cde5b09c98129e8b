/*
 * Has no fields or methods; it is the body type of the bulk log call.
 */
package com.ellenia.direto.loggly;

public class JsonObjectsNewLineSeparated {
}
