/*
 * Response type that adds no fields; all its content is inherited from BaseBean.
 */
package com.obrelia.http.bean;

public class UpdateIsTrainBean  extends BaseBean{
}
