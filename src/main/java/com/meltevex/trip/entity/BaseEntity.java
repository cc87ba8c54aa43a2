/*
 * Empty serializable base class; its serialVersionUID is pinned to 1.
 */
package com.meltevex.trip.entity;

import java.io.Serializable;

public class BaseEntity implements Serializable {
    private static final long serialVersionUID = 1L;
}
