/*
 * Holds one package-wide constant: the name string for the refreshing event.
 */
package com.telveria.modules;

interface Constants {
    String eventName = "OnRefreshingEvent";
}
