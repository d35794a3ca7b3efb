package com.milavia.tv.viceo.filter;

/**
 * The message of a held animation filter released; it carries no data.
 */
public class LongClickUpAnimationFilter {
}
