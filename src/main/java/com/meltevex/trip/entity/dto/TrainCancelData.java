/*
 * Adds nothing to TrainOrderActionData; its only effect is to give that type a distinct name.
 */
package com.meltevex.trip.entity.dto;

public class TrainCancelData extends TrainOrderActionData {
}
