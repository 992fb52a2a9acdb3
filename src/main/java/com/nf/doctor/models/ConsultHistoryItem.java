package com.nf.doctor.models;

/**
 * Only declared as a list type by PatientGzFragment; it has no fields in use.
 */
public class ConsultHistoryItem {
}
