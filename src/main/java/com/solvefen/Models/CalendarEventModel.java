package com.solvefen.Models;

/**
 * An atmosphere calendar event, as stored in preferences under the events keys.
 */
public class CalendarEventModel {
}
