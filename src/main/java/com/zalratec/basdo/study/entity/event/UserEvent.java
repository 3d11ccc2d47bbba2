/*
 * Empty class with no fields or methods, so it carries no data.
 */
package com.zalratec.basdo.study.entity.event;

public class UserEvent {
}
