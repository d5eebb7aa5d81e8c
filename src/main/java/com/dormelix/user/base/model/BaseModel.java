package com.dormelix.user.base.model;

/**
 * Superclass of the models (they send requests through HttpClient).
 */
public class BaseModel {
}
