/*
 * Empty marker interface for presenters; it declares no members.
 */
package com.ralsato.utils.base

interface IBasePresenter {
}
