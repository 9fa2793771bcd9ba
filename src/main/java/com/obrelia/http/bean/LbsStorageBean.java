/*
 * Adds no fields, so a reply is read through BaseBean alone.
 */
package com.obrelia.http.bean;

public class LbsStorageBean extends BaseBean{
}
