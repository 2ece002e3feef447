// Stand-in for XPopup's popup states: Showing and Dismissing last while the popup animates.
package com.lxj.xpopup.enums;

public enum PopupStatus {
  Show, Showing, Dismiss, Dismissing
}
