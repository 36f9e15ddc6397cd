/*
 * Suspending source of campaign content that may return null.
 */
package app.session.gateway

import app.content.CampaignContent

interface AsyncResultProvider {
    suspend fun fetchResult(): CampaignContent?
}
