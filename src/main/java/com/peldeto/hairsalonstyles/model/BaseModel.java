/*
 * Empty marker interface extended by IDesignTempletModel and IGoodsInfoModel as a common type.
 */
package com.peldeto.hairsalonstyles.model;

public interface BaseModel {
}
