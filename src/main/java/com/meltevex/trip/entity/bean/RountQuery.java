/*
 * Declares a type with no fields or methods, so its instances hold no state.
 */
package com.meltevex.trip.entity.bean;

public class RountQuery {
}
