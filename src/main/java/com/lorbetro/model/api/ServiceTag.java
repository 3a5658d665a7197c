/*
 * Empty marker interface; it declares no methods, so implementing it adds no behaviour.
 */
package com.lorbetro.model.api;

public interface ServiceTag {
}
