/*
 * Describes one table column: its key and header text, whether it is written to XML, editable or
 * shown, and an optional validator.
 */
package fme;

import java.util.function.Predicate;

class CHTabColModel {
  String name, title;
  boolean xml, editable, visible;
  Predicate<String> vld;

  CHTabColModel(String name, String title, boolean xml, boolean editable, boolean visible, Predicate<String> vld) {
    this.name=name; this.title=title; this.xml=xml; this.editable=editable; this.visible=visible; this.vld=vld;
  }
}
