/*
 * A marker interface shared by input and output sources; it declares no members.
 */
package com.peldeto.hairsalonstyles.utils

internal interface Source {
}
