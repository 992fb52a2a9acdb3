/*
 * Serializable model contract: implementers fill their own state from a JSON string.
 */
package com.nf.doctor.models;

import java.io.Serializable;

public interface BaseModel extends Serializable {
    public void parse(String json);
}
