/*
 * Groups the quote list's row actions as three holders, each wrapping one helper. @JvmOverloads
 * lets Java build the group with zero to three arguments. Each default creates its own ImageSharer
 * or FileSaver, so the two share actions never share an instance.
 */
package com.example.texteditor.domain.use_case.quoteListUC

import com.example.texteditor.util.FileSaver
import com.example.texteditor.util.ImageSharer

/**
 * The quote list's row actions: send to WhatsApp, share, and save.
 */
class QuoteListUseCases @JvmOverloads constructor(
    @JvmField val whatsappShare: WhatsappShare = WhatsappShare(ImageSharer()),
    @JvmField val shareQuote: ShareQuote = ShareQuote(ImageSharer()),
    @JvmField val downloadQuote: DownloadQuote = DownloadQuote(FileSaver())
)

class WhatsappShare(@JvmField val imageSharer: ImageSharer)

class ShareQuote(@JvmField val imageSharer: ImageSharer)

class DownloadQuote(@JvmField val fileSaver: FileSaver)
