/*
 * Holds shared URL constants; Pet_CatData prefixes its icon path with PICTURE_HOST.
 */
package com.zaltavia.module_pet.api

class PetUrls {

    companion object{
        const val PICTURE_HOST = "http://picture.dunphone.com"
        const val EMBED_BLOG_URL = "http://webapp.petdict.com/embedblog/"
    }
}
