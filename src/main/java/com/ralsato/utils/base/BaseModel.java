/*
 * Empty marker interface: it declares no methods and holds no state.
 */
package com.ralsato.utils.base;

public interface BaseModel {
}
