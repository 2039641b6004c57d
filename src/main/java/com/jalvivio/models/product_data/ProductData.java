package com.jalvivio.models.product_data;

/**
 * Base of the product data models.
 */
public abstract class ProductData {
}
