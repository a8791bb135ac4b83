/*
 * Shared cell validators, plus a helper that wraps a value in an XML element after escaping &, <
 * and > in the value.
 */
package fme;

import java.time.LocalDate;
import java.util.function.Predicate;

class CFLib {
  static final Predicate<String> VLD_INT=v->v.matches("\\d+");
  static final Predicate<String> VLD_DATA=v->{ try { LocalDate.parse(v); return true; } catch (Exception e) { return false; } };

  String xml_encode(String tag, String v) {
    return "<"+tag+">"+v.replace("&","&amp;").replace("<","&lt;").replace(">","&gt;")+"</"+tag+">";
  }
}
