/*
 * Declares SelveVikConfigs in the config package, a class with no members or state.
 */
package com.selvevik.config;

public class SelveVikConfigs {

}
