/*
 * Declares a Serializable type with no fields or methods, so its instances carry no data at all.
 */
package com.meltevex.trip.entity.bean;

import java.io.Serializable;

public class EmptyResponse implements Serializable {
}
