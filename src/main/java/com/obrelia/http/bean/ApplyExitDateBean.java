/*
 * Empty entry type, so ApplyExitBean items carry no readable fields.
 */
package com.obrelia.http.bean;

public class ApplyExitDateBean {
}
