/*
 * Supplies JS with an Android NumberPicker driven by two props: items sets the labels and the
 * range, and selectedIndex moves the wheel. When the user turns it, the listener sends topChange
 * for the view's tag, carrying the new index and its label.
 */
package com.telveria.modules;

import android.widget.NumberPicker;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.facebook.react.uimanager.events.RCTEventEmitter;

/** Wheel picker of items; JS gets onChange with the index and the item the user picks. */
public class RCTWheelManager extends SimpleViewManager<NumberPicker> {
  private final ReactApplicationContext reactContext;

  public RCTWheelManager(ReactApplicationContext reactContext) {
    this.reactContext = reactContext;
  }

  @NonNull
  @Override
  protected NumberPicker createViewInstance(@NonNull ThemedReactContext context) {
    NumberPicker picker = new NumberPicker(context);
    picker.setOnValueChangedListener((view, oldIndex, newIndex) -> {
      WritableMap event = Arguments.createMap();
      event.putInt("index", newIndex);
      // The picker's value is an array index only because setItems sets the minimum to 0. A turn
      // from 1 to 2 over a, b, c sends index 2 and item c.
      event.putString("item", view.getDisplayedValues()[newIndex]);
      // React Native maps the topChange event name to the component's onChange prop.
      reactContext.getJSModule(RCTEventEmitter.class).receiveEvent(view.getId(), "topChange", event);
    });
    return picker;
  }

  @ReactProp(name = "items")
  public void setItems(NumberPicker picker, ReadableArray items) {
    String[] values = new String[items.size()];
    for (int i = 0; i < values.length; i++) {
      values[i] = items.getString(i);
    }
    // Cleared first: the picker checks old values against the new range.
    picker.setDisplayedValues(null);
    picker.setMinValue(0);
    // Three items give the range 0..2. An empty array gives -1, which NumberPicker refuses with an
    // exception, so JS must pass at least one item.
    picker.setMaxValue(values.length - 1);
    picker.setDisplayedValues(values);
  }

  @ReactProp(name = "selectedIndex")
  public void setSelectedIndex(NumberPicker picker, int selectedIndex) {
    // NumberPicker keeps the value inside min..max, so the index lands as given only once items
    // has set the range.
    picker.setValue(selectedIndex);
  }

  @NonNull
  @Override
  public String getName() {
    return "RCTWheelManager";
  }
}
