package com.lxj.xpopup.enums;

/** Stand-in for XPopup's popup states: Showing and Dismissing last while the popup animates. */
public enum PopupStatus {
  Show, Showing, Dismiss, Dismissing
}
