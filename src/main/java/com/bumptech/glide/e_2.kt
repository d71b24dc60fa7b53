/*
 * Gathers unrelated static helpers on the companion of an abstract class: two Compose text
 * composables, a Glide registry builder, fragment lifecycle timing helpers, context lookups, a
 * plugin option lookup, report-state population and small formatting helpers. The text path runs
 * from a() into c() with minLines fixed at 1 and a preset default mask, and c() emits a layout
 * node whose modifier carries either an annotated-string or a plain-string text element. h()
 * builds a Registry step by step and hands it to every supplied module last, so module
 * registrations come after the defaults. f() maps a lifecycle callback name to a pre/post event
 * pair and uses d() to turn them into a start time and a duration. The private extensions at the
 * bottom map the short member names used above onto the Compose, Glide and report-state members
 * they call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package com.bumptech.glide

import com.bumptech.glide.Glide as b_2
import com.bumptech.glide.Registry as l_2
import androidx.compose.ui.graphics.graphicsLayer
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.content.res.AssetFileDescriptor
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.ParcelFileDescriptor
import androidx.compose.foundation.text.modifiers.TextAnnotatedStringElement
import androidx.compose.foundation.text.modifiers.TextStringSimpleElement
import androidx.compose.ui.platform.h1_2
import androidx.lifecycle.a1_2
import attributes.UserAttributes
import builtins.TaggedFactory
import builtins.TaggedLoaderFactory
import bytes.BitmapBytesTranscoder
import casts.TypeCheck
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.k2_2
import ordering.AppLocaleManager as OrderComparator
import androidx.core.content.ContextCompat as AttributionCompat
import components.Component
import contextloaders.TaggedContextFactory
import logging.Logger2 as Logger
import core.TypeRef
import decoders.BitmapEncoder
import decoders.Downsampler
import decoders.DownsamplerDecoder
import decoders.ExifHeaderParser
import decoders.FrameDecoder
import decoders.HeaderParser
import decoders.PlatformDecoder
import decoders.UnitDecoder
import decoders.VideoDecoder
import decoders.WrappingDecoder
import decoding.ResourceDecoder
import descriptors.TaggedDescriptorFactory
import drawablebytes.DrawableBytesTranscoder
import drawableloaders.DrawableFactory
import drawables.AnimatedDecoder
import drawables.ResourceDrawableDecoder
import environment.EnvironmentInfo
import errors.ComposeErrors
import factories.SimpleFactory
import app.logs.ResponseUtils
import app.settings2.FeatureState
import fileloaders.FileLoaderFactory
import fonts.FontResolver
import frames.GifFrameDecoder
import functions.Callback0
import functions.Callback1
import functions.Callback2
import gif.BufferGifDecoder
import gif.GifDrawable
import gif.StreamGifDecoder
import helpers.SharedHelpers
import intl.AndroidLocale
import intl.LocaleHolder
import java.io.File
import java.io.InputStream
import java.net.URL
import java.nio.ByteBuffer
import java.util.Collections
import java.util.LinkedList
import java.util.Locale
import keys.KeyHashHelper
import layout.LineLimits
import loaders.DescriptorFactory
import loaders.MultiFactory
import loaders.StreamFactory
import locals.TextLocals
import mediastore.MediaLoaderFactory
import modelloaders.UnitLoaderFactory
import modelloaders.UriDescriptorFactory
import modelloaders.UriFileFactory
import modelloaders.UrlModel
import modifiers.EmptyModifier
import modifiers.Modifier
import nodes.UiNodeCompanion
import report.ReportData
import resolvers.ResolverFactory
import resourceloaders.ResourceUriFactory
import runtime.Applier
import runtime.Composer
import runtime.ComposerImpl
import shared.SharedState
import state.ConsoleLogParser
import state.ReportState
import tagged.SwitchFactory
import tagged.SwitchLoaderFactory
import tasks.TaskLambda
import text.AnnotatedString
import text.TextStyle
import textui.EmptyMeasurePolicy
import textui.NodeFactory
import textui.TextRestart
import textui.TextWithMinLinesRestart
import traces.FragmentEvent
import app.store.SessionProvider as Tracker
import transcoders.AssetInitializer
import transcoders.TaggedTranscoder
import uriloaders.ContentUriFactory
import uriloaders.QueryUriFactory
import urlloaders.UrlLoaderFactory
import versions.FlagHolder
import versions.VersionExtractor
import wrappers.TaggedWrapper

/**
 * Untyped pair returned by d() and read by f(), which casts both sides to Number, so both
 * components must be numeric.
 */
private typealias Tuple2 = Pair<Any?, Any?>

abstract class e_2 {

  // Acquires and releases this instance's monitor with an empty block, so the call returns only
  // once no other thread holds that monitor.
  fun o() {
    synchronized(this) {}
  }

  companion object {

    // Text without a minimum line count; delegates to c() with minLines = 1.
    @JvmStatic
    fun a(
      text: String,
      modifier: Modifier?,
      style: TextStyle?,
      onTextLayout: Callback1?,
      overflow: Int,
      softWrap: Boolean,
      maxLines: Int,
      composer: Composer,
      changedFlags: Int,
      defaultFlags: Int
    ) {
      // Mutable copies of the parameters: defaults are substituted into them below, and the
      // restart scope captures these copies, so a restart sees resolved values when the body ran
      // and the raw arguments when it was skipped.
      var currentStyle = style
      var currentOnTextLayout = onTextLayout
      var currentOverflow = overflow
      var currentSoftWrap = softWrap
      var currentMaxLines = maxLines
      // Any Composer that is not a ComposerImpl fails here with ClassCastException.
      val composerImpl = composer as ComposerImpl
      // Opens the restart group under a fixed key; every path through the method reaches
      // endRestartGroup below, so an early return between the two would leave the group open.
      composerImpl.startRestartGroup(1022429478)
      var dirty: Int
      // Each parameter owns a three-bit slot of dirty, each slot three bits above the last (text
      // 0xe, modifier 0x70, style 0x380 and so on). A slot is taken from changedFlags when the
      // caller already filled it, set to the 6 pattern when the parameter was defaulted, or filled
      // by asking the composer, which gives the 4 pattern for a changed value and the 2 pattern
      // for an unchanged one.
      if ((defaultFlags and 1) != 0) {
        dirty = changedFlags or 6
      } else if ((changedFlags and 0xe) == 0) {
        dirty = (if (composerImpl.changed(text)) 4 else 2) or changedFlags
      } else {
        dirty = changedFlags
      }
      val modifierDefault = defaultFlags and 2
      if (modifierDefault != 0) {
        dirty = dirty or 0x30
      } else if ((changedFlags and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.changed(modifier)) 32 else 16)
      }
      val styleDefault = defaultFlags and 4
      if (styleDefault != 0) {
        dirty = dirty or 0x180
      } else if ((changedFlags and 0x380) == 0) {
        dirty = dirty or (if (composerImpl.changed(style)) 256 else 128)
      }
      val callbackDefault = defaultFlags and 8
      if (callbackDefault != 0) {
        dirty = dirty or 0xc00
      } else if ((changedFlags and 0x1c00) == 0) {
        // Lambdas go through changedInstance, which compares by identity, so a new lambda instance
        // on each recomposition counts as changed.
        dirty = dirty or (if (composerImpl.changedInstance(onTextLayout)) 2048 else 1024)
      }
      val overflowDefault = defaultFlags and 0x10
      if (overflowDefault != 0) {
        dirty = dirty or 0x6000
      } else if ((changedFlags and 0xe000) == 0) {
        dirty = dirty or (if (composerImpl.changedInt(overflow)) 16384 else 8192)
      }
      val softWrapDefault = defaultFlags and 0x20
      if (softWrapDefault != 0) {
        dirty = dirty or 0x30000
      } else if ((changedFlags and 0x70000) == 0) {
        dirty = dirty or (if (composerImpl.changedBoolean(softWrap)) 131072 else 65536)
      }
      val maxLinesDefault = defaultFlags and 0x40
      if (maxLinesDefault != 0) {
        dirty = dirty or 0x180000
      } else if ((changedFlags and 0x380000) == 0) {
        dirty = dirty or (if (composerImpl.changedInt(maxLines)) 1048576 else 524288)
      }
      val currentModifier: Modifier?
      if ((dirty and 0x2db6db) == 599186 && composerImpl.skipping()) {
        composerImpl.skipToGroupEnd()
        currentModifier = modifier
      } else {
        // Defaults are substituted only when the body runs; on the skip path the raw modifier and
        // the other raw arguments flow into the restart scope.
        if (modifierDefault != 0) {
          currentModifier = EmptyModifier.instance
        } else {
          currentModifier = modifier
        }
        if (styleDefault != 0) {
          currentStyle = TextStyle.defaultStyle
        }
        if (callbackDefault != 0) {
          currentOnTextLayout = null
        }
        if (overflowDefault != 0) {
          // Overflow defaults to 1, softWrap to true and maxLines to Int.MAX_VALUE; c() applies
          // the same defaults.
          currentOverflow = 1
        }
        if (softWrapDefault != 0) {
          currentSoftWrap = true
        }
        if (maxLinesDefault != 0) {
          currentMaxLines = Int.MAX_VALUE
        }
        // minLines is always 1. Its slot is preset to 0xc00000, the pattern c() itself writes for
        // a defaulted minLines, and defaultFlags is 256, so c() never asks the composer about
        // minLines and its skip test can succeed. The other seven slots are copied from dirty
        // unchanged.
        c(
          text, currentModifier, currentStyle, currentOnTextLayout, currentOverflow, currentSoftWrap,
          currentMaxLines, 1, composerImpl,
          0xc00000 or (dirty and 0xe) or (dirty and 0x70) or (dirty and 0x380) or (dirty and 0x1c00) or
            (0xe000 and dirty) or (0x70000 and dirty) or (dirty and 0x380000),
          256
        )
      }
      // endRestartGroup gives null when there is no scope to restart. Otherwise the scope receives
      // a TextRestart holding the current arguments together with the caller's original
      // changedFlags and defaultFlags, not the computed dirty.
      val scope = composerImpl.endRestartGroup()
      if (scope != null) {
        scope.updateScope(
          TextRestart(
            text, currentModifier, currentStyle, currentOnTextLayout, currentOverflow, currentSoftWrap,
            currentMaxLines, changedFlags, defaultFlags
          )
        )
      }
    }

    // Text layout node: picks the annotated element when a layout callback is given.
    @JvmStatic
    fun c(
      text: String,
      modifier: Modifier?,
      style: TextStyle?,
      onTextLayout: Callback1?,
      overflow: Int,
      softWrap: Boolean,
      maxLines: Int,
      minLines: Int,
      composer: Composer,
      changedFlags: Int,
      defaultFlags: Int
    ) {
      var currentOnTextLayout = onTextLayout
      var currentOverflow = overflow
      var currentSoftWrap = softWrap
      var currentMaxLines = maxLines
      var currentMinLines = minLines
      val composerImpl = composer as ComposerImpl
      composerImpl.startRestartGroup(-1186827822)
      var dirty: Int
      if ((defaultFlags and 1) != 0) {
        dirty = changedFlags or 6
      } else if ((changedFlags and 0xe) == 0) {
        dirty = (if (composerImpl.changed(text)) 4 else 2) or changedFlags
      } else {
        dirty = changedFlags
      }
      val modifierDefault = defaultFlags and 2
      if (modifierDefault != 0) {
        dirty = dirty or 0x30
      } else if ((changedFlags and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.changed(modifier)) 32 else 16)
      }
      val styleDefault = defaultFlags and 4
      if (styleDefault != 0) {
        dirty = dirty or 0x180
      } else if ((changedFlags and 0x380) == 0) {
        dirty = dirty or (if (composerImpl.changed(style)) 256 else 128)
      }
      val callbackDefault = defaultFlags and 8
      if (callbackDefault != 0) {
        dirty = dirty or 0xc00
      } else if ((changedFlags and 0x1c00) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(onTextLayout)) 2048 else 1024)
      }
      val overflowDefault = defaultFlags and 0x10
      if (overflowDefault != 0) {
        dirty = dirty or 0x6000
      } else if ((0xe000 and changedFlags) == 0) {
        dirty = dirty or (if (composerImpl.changedInt(overflow)) 16384 else 8192)
      }
      val softWrapDefault = defaultFlags and 0x20
      if (softWrapDefault != 0) {
        dirty = dirty or 0x30000
      } else if ((0x70000 and changedFlags) == 0) {
        dirty = dirty or (if (composerImpl.changedBoolean(softWrap)) 131072 else 65536)
      }
      val maxLinesDefault = defaultFlags and 0x40
      if (maxLinesDefault != 0) {
        dirty = dirty or 0x180000
      } else if ((changedFlags and 0x380000) == 0) {
        dirty = dirty or (if (composerImpl.changedInt(maxLines)) 1048576 else 524288)
      }
      // minLines takes an eighth slot at 0x1c00000, with 4194304 for an unchanged value and
      // 8388608 for a changed one.
      val minLinesDefault = defaultFlags and 0x80
      if (minLinesDefault != 0) {
        dirty = dirty or 0xc00000
      } else if ((changedFlags and 0x1c00000) == 0) {
        dirty = dirty or (if (composerImpl.changedInt(minLines)) 8388608 else 4194304)
      }
      // Bit 0x100 of defaultFlags has no parameter of its own; it only feeds the skip test below,
      // where it adds 0x2000000 to dirty.
      val extraDefault = defaultFlags and 0x100
      // The body is skipped only when bit 0x100 is set and the masked flags equal 38347922. That
      // total is the eight unchanged slot values (599186 + 4194304) plus the 0x2000000 bit set
      // just above. A caller that leaves bit 0x100 clear always runs the body.
      val currentModifier: Modifier?
      val currentStyle: TextStyle?
      if (extraDefault == 256 &&
        ((if (extraDefault != 0) dirty or 0x2000000 else dirty) and 0xb6db6db) == 38347922 &&
        composerImpl.skipping()
      ) {
        composerImpl.skipToGroupEnd()
        currentModifier = modifier
        currentStyle = style
      } else {
        // One EmptyModifier instance serves both as the modifier default and as the no-op link in
        // the annotated branch's modifier chain.
        val emptyModifier = EmptyModifier.instance
        if (modifierDefault != 0) {
          currentModifier = emptyModifier
        } else {
          currentModifier = modifier
        }
        if (styleDefault != 0) {
          currentStyle = TextStyle.defaultStyle
        } else {
          currentStyle = style
        }
        if (callbackDefault != 0) {
          currentOnTextLayout = null
        }
        if (overflowDefault != 0) {
          currentOverflow = 1
        }
        if (softWrapDefault != 0) {
          currentSoftWrap = true
        }
        if (maxLinesDefault != 0) {
          currentMaxLines = Int.MAX_VALUE
        }
        if (minLinesDefault != 0) {
          currentMinLines = 1
        }
        // Receives the limits after defaults are applied, so a defaulted pair arrives as 1 and
        // Int.MAX_VALUE.
        LineLimits.validate(currentMinLines, currentMaxLines)
        TypeCheck.check(composerImpl.consume(TextLocals.registrar))
        // Opens and at once closes an empty replaceable group; removing it would change the group
        // layout the composer matches against on later recompositions.
        composerImpl.startReplaceableGroup(959238473)
        composerImpl.end(false)
        val finalModifier: Modifier?
        if (currentOnTextLayout != null) {
          composerImpl.startReplaceableGroup(959238907)
          val graphicsModifier = currentModifier!!.graphicsLayer()
          val annotatedText = AnnotatedString(text, null, 6)
          // The font resolver comes from the composition and is cast; a value of another type
          // throws ClassCastException.
          val fontResolver = composerImpl.consume(h1_2.h) as FontResolver
          val element = TextAnnotatedStringElement(
            annotatedText, currentStyle, fontResolver, currentOnTextLayout, currentOverflow, currentSoftWrap,
            currentMaxLines, currentMinLines
          )
          // Only this branch builds TextAnnotatedStringElement, the element that receives
          // onTextLayout; the plain branch below has no callback to pass.
          finalModifier = graphicsModifier.then(emptyModifier).then(element)
        } else {
          composerImpl.startReplaceableGroup(959239577)
          finalModifier = currentModifier!!.graphicsLayer()
            .then(
              TextStringSimpleElement(
                text, currentStyle, composerImpl.consume(h1_2.h) as FontResolver, currentOverflow,
                currentSoftWrap, currentMaxLines, currentMinLines
              )
            )
        }
        // Closes whichever of the two branch groups was opened.
        composerImpl.end(false)
        val measurePolicy = EmptyMeasurePolicy.instance
        // This group and group 1405779621 opened below are closed by the last two end(false)
        // calls, after end(true) closes the node; the three ends must stay in this order to
        // balance the starts.
        composerImpl.startReplaceableGroup(544976794)
        val compoundKey = composerImpl.compoundKeyHash
        // The node's modifier is set to this call's result, not to finalModifier directly.
        val materializedModifier = c_2.y(composerImpl, finalModifier)
        val localMap = composerImpl.currentLocalMap()
        val nodeConstructor = UiNodeCompanion.constructor
        composerImpl.startReplaceableGroup(1405779621)
        // A node can only be emitted through an Applier; otherwise invalidApplier is called and a
        // NullPointerException is thrown.
        if (composerImpl.applier !is Applier) {
          ComposeErrors.invalidApplier()
          throw NullPointerException()
        }
        composerImpl.startNode()
        // When inserting, a new node is built from the constructor; on recomposition the existing
        // node is reused and only the updates below apply.
        if (composerImpl.inserting) {
          composerImpl.createNode(NodeFactory(nodeConstructor, 0))
        } else {
          composerImpl.useNode()
        }
        // Measure policy, composition locals and modifier are each passed with the node setter
        // they belong to, in that order.
        SharedHelpers.update(composerImpl, measurePolicy, UiNodeCompanion.setMeasurePolicy)
        SharedHelpers.update(composerImpl, localMap, UiNodeCompanion.setLocalMap)
        SharedHelpers.update(composerImpl, materializedModifier, UiNodeCompanion.setModifier)
        val keyHashSetter = UiNodeCompanion.setCompositeKeyHash
        // The key hash is written on insert or when the remembered value differs from the current
        // compound key, so an unchanged node skips this write.
        if (composerImpl.inserting || composerImpl.rememberedValue() != compoundKey) {
          KeyHashHelper.apply(compoundKey, composerImpl, compoundKey, keyHashSetter)
        }
        composerImpl.end(true)
        composerImpl.end(false)
        composerImpl.end(false)
      }
      // Same restart handling as a(), but the scope gets TextWithMinLinesRestart, which also
      // carries minLines.
      val scope = composerImpl.endRestartGroup()
      if (scope != null) {
        scope.updateScope(
          TextWithMinLinesRestart(
            text, currentModifier, currentStyle, currentOnTextLayout, currentOverflow, currentSoftWrap,
            currentMaxLines, currentMinLines, changedFlags, defaultFlags
          )
        )
      }
    }

    /**
     * Returns the first event's startTime and the gap between the events named first and second,
     * divided by 1000 with integer division: timestamps 4000000 and 6500000 give 2500. Returns
     * null if either name is missing. If several events share a name, only the earliest in the
     * list counts. A second event listed before the first gives a negative gap. Each element
     * visited is cast to FragmentEvent, so other types throw.
     */
    @JvmStatic
    fun d(first: String, second: String, actions: List<*>): Tuple2? {
      val firstAction = actions.firstOrNull { (it as FragmentEvent).name == first } as FragmentEvent? ?: return null
      val secondAction = actions.firstOrNull { (it as FragmentEvent).name == second } as FragmentEvent? ?: return null
      val startTime = firstAction.startTime
      val duration = (secondAction.timestamp - firstAction.timestamp) / 1000L
      return Tuple2(startTime, duration)
    }

    /**
     * Gathers options from every plugin under the manager's lock, but only when checkLoaded
     * passes; otherwise the list stays empty and null is returned. A plugin that returns no
     * options is skipped. The list is sorted with the comparator built from 2, and the first
     * option whose g equals key is returned, so among duplicates the earliest in sorted order
     * wins. The search runs on the local list after the lock is released.
     */
    @JvmStatic
    fun e(key: Int, flag: Boolean): com.instabug.library.core.plugin.PromptOption? {
      val lock = com.instabug.library.core.plugin.PluginsManager.lock
      val options = ArrayList<com.instabug.library.core.plugin.PromptOption>()
      synchronized(lock) {
        if (com.instabug.library.core.plugin.PluginsManager.checkLoaded("getPluginOptions()")) {
          @Suppress("UNCHECKED_CAST")
          for (plugin in com.instabug.library.core.plugin.PluginsManager.plugins as ArrayList<com.instabug.library.core.plugin.Plugin>) {
            val pluginOptions = plugin.getPluginOptions(flag)
            if (pluginOptions != null) {
              options.addAll(pluginOptions)
            }
          }
          Collections.sort(options, OrderComparator(2))
        }
      }
      for (option in options) {
        if (option.g == key) {
          return option
        }
      }
      return null
    }

    /**
     * Maps eight callback names to their pre/post event names and returns null for any other name
     * or when either event is missing. Example: onResume with preResume at startTime 120 and
     * timestamps 2000000 and 2600000 yields a stage of 120 and 600 with the name onResume.
     */
    @JvmStatic
    fun f(actions: List<*>, callback: String): qh.FragmentStage? {
      val pair: Tuple2
      when (callback) {
        "onStart" -> {
          pair = d("preStart", "postStart", actions) ?: return null
        }
        "onActivityCreated" -> {
          pair = d("preActivityCreated", "postActivityCreated", actions) ?: return null
        }
        "onViewStateRestored" -> {
          pair = d("preViewStateRestored", "postViewStateRestored", actions) ?: return null
        }
        "onCreateView" -> {
          pair = d("preCreateView", "postCreateView", actions) ?: return null
        }
        "onAttach" -> {
          pair = d("preAttach", "postAttach", actions) ?: return null
        }
        "onCreate" -> {
          pair = d("preCreate", "postCreate", actions) ?: return null
        }
        "onResume" -> {
          pair = d("preResume", "postResume", actions) ?: return null
        }
        "onViewCreated" -> {
          pair = d("preViewCreated", "postViewCreated", actions) ?: return null
        }
        else -> return null
      }
      // Both values arrive untyped from d() and are converted through Number, so startTime may be
      // any numeric type.
      return qh.FragmentStage((pair.first as Number).toLong(), (pair.second as Number).toLong(), callback)
    }

    /**
     * Builds a library version component from a fixed name and version through the Firebase
     * platform-info API.
     */
    @JvmStatic
    fun g(name: String, version: String): Component {
      return com.google.firebase.platforminfo.LibraryVersionComponent.create(name, version)
    }

    // Registers the decoders, encoders, model loaders and transcoders of the registry.
    @JvmStatic
    fun h(glide: b_2, glideModules: List<*>): l_2 {
      // glide.a, glide.c and glide.d read the bitmap pool, Glide context and array pool through
      // the extensions at the bottom of the file.
      val bitmapPool = glide.a
      val glideContext = glide.c
      val applicationContext = glideContext.applicationContext
      val experiments = glideContext.h
      val registry = l_2()
      val headerParser = HeaderParser()
      val parsers = registry.g
      // parsers is the registry itself, so this locks the registry while items.add registers the
      // default header parser through HeaderParserList.
      synchronized(parsers) {
        parsers.items.add(headerParser)
      }
      val sdkInt = Build.VERSION.SDK_INT
      // The Exif parser is added only on API 27 and up, after the default parser.
      if (sdkInt >= 27) {
        registry.j(ExifHeaderParser())
      }
      val resources = applicationContext.resources
      // Read after the parsers are registered, so the GIF decoder and Downsampler built below are
      // given them.
      val imageHeaderParsers = registry.f()
      val arrayPool = glide.d
      val bufferGifDecoder = BufferGifDecoder(applicationContext, imageHeaderParsers, bitmapPool, arrayPool)
      val descriptorVideoDecoder = com.bumptech.glide.load.resource.bitmap.VideoDecoder.parcel(bitmapPool)
      val downsampler = Downsampler(registry.f(), resources.displayMetrics, bitmapPool, arrayPool)
      val bufferBitmapDecoder: ResourceDecoder
      val streamBitmapDecoder: ResourceDecoder
      // The platform decoders replace the Downsampler path only on API 28 and up and only when the
      // EnableImageDecoderForBitmaps experiment is enabled; containsKey on the values view asks
      // GlideExperiments.isEnabled.
      if (sdkInt >= 28 && (experiments.values as Map<*, *>).containsKey(GlideBuilder.EnableImageDecoderForBitmaps::class.java)) {
        streamBitmapDecoder = PlatformDecoder(1)
        bufferBitmapDecoder = PlatformDecoder(0)
      } else {
        bufferBitmapDecoder = DownsamplerDecoder(downsampler, 0)
        streamBitmapDecoder = WrappingDecoder(downsampler, 2, arrayPool)
      }
      // The animated drawable decoders for streams and buffers exist only on API 28 and up.
      if (sdkInt >= 28) {
        registry.a(
          AnimatedDecoder(1, TaggedWrapper(imageHeaderParsers, 8, arrayPool)),
          InputStream::class.java, Drawable::class.java, "Animation"
        )
        registry.a(
          AnimatedDecoder(0, TaggedWrapper(imageHeaderParsers, 8, arrayPool)),
          ByteBuffer::class.java, Drawable::class.java, "Animation"
        )
      }
      val resourceDrawableDecoder = ResourceDrawableDecoder(applicationContext)
      val bitmapEncoder = BitmapEncoder(arrayPool)
      val bitmapBytesTranscoder = BitmapBytesTranscoder(5)
      val gifBytesTranscoder = TaggedTranscoder(8)
      val contentResolver = applicationContext.contentResolver
      // Within each data/resource pair, Glide tries appended entries in registration order, so
      // moving a line changes which decoder or loader is tried first.
      registry.b(ByteBuffer::class.java, com.bumptech.glide.load.model.ByteBufferEncoder())
      registry.b(InputStream::class.java, MultiFactory(11, arrayPool))
      registry.a(bufferBitmapDecoder, ByteBuffer::class.java, Bitmap::class.java, "Bitmap")
      registry.a(streamBitmapDecoder, InputStream::class.java, Bitmap::class.java, "Bitmap")
      val fingerprint = Build.FINGERPRINT
      // When Build.FINGERPRINT is exactly robolectric, this ParcelFileDescriptor decoder and the
      // rewinder factory under the matching check below are left out.
      if ("robolectric" != fingerprint) {
        registry.a(
          DownsamplerDecoder(downsampler, 1), ParcelFileDescriptor::class.java,
          Bitmap::class.java, "Bitmap"
        )
      }
      registry.a(descriptorVideoDecoder, ParcelFileDescriptor::class.java, Bitmap::class.java, "Bitmap")
      registry.a(
        VideoDecoder(bitmapPool, AssetInitializer(null)),
        AssetFileDescriptor::class.java, Bitmap::class.java, "Bitmap"
      )
      // The same UnitLoaderFactory instance is registered for each model class mapped to itself:
      // Bitmap, GifFrameDecoder, File, Uri and Drawable.
      val unitFactory = UnitLoaderFactory.instance
      registry.d(Bitmap::class.java, Bitmap::class.java, unitFactory)
      registry.a(UnitDecoder(0), Bitmap::class.java, Bitmap::class.java, "Bitmap")
      registry.c(Bitmap::class.java, bitmapEncoder)
      // The BitmapDrawable decoders wrap the buffer, stream and descriptor decoders chosen above,
      // so the experiment choice also applies to drawables.
      registry.a(
        WrappingDecoder(resources, bufferBitmapDecoder),
        ByteBuffer::class.java, BitmapDrawable::class.java, "BitmapDrawable"
      )
      registry.a(
        WrappingDecoder(resources, streamBitmapDecoder),
        InputStream::class.java, BitmapDrawable::class.java, "BitmapDrawable"
      )
      registry.a(
        WrappingDecoder(resources, descriptorVideoDecoder),
        ParcelFileDescriptor::class.java, BitmapDrawable::class.java, "BitmapDrawable"
      )
      registry.c(BitmapDrawable::class.java, com.bumptech.glide.load.resource.bitmap.BitmapDrawableEncoder(bitmapPool, bitmapEncoder))
      // The stream GIF decoder is built around bufferGifDecoder, so both GIF entries share one
      // decoder instance.
      registry.a(
        StreamGifDecoder(imageHeaderParsers, bufferGifDecoder, arrayPool), InputStream::class.java,
        GifDrawable::class.java, "Animation"
      )
      registry.a(bufferGifDecoder, ByteBuffer::class.java, GifDrawable::class.java, "Animation")
      registry.c(GifDrawable::class.java, SwitchFactory(8))
      registry.d(GifFrameDecoder::class.java, GifFrameDecoder::class.java, unitFactory)
      registry.a(FrameDecoder(bitmapPool), GifFrameDecoder::class.java, Bitmap::class.java, "Bitmap")
      registry.a(resourceDrawableDecoder, Uri::class.java, Drawable::class.java, "legacy_append")
      registry.a(
        WrappingDecoder(resourceDrawableDecoder, 1, bitmapPool),
        Uri::class.java, Bitmap::class.java, "legacy_append"
      )
      registry.i(com.bumptech.glide.load.data.h_2(2))
      registry.d(File::class.java, ByteBuffer::class.java, SwitchLoaderFactory(6))
      registry.d(File::class.java, InputStream::class.java, FileLoaderFactory(1))
      registry.a(UnitDecoder(2), File::class.java, File::class.java, "legacy_append")
      registry.d(File::class.java, ParcelFileDescriptor::class.java, FileLoaderFactory(0))
      registry.d(File::class.java, File::class.java, unitFactory)
      registry.i(com.bumptech.glide.load.data.m_2(arrayPool))
      if ("robolectric" != fingerprint) {
        registry.i(com.bumptech.glide.load.data.h_2(1))
      }

      val intStreamFactory = TaggedContextFactory(10, applicationContext)
      val intDescriptorFactory = TaggedDescriptorFactory(8, applicationContext)
      val intDrawableFactory = DrawableFactory(applicationContext, 0)
      // Each int-keyed factory below is registered under both the primitive class and the boxed
      // class, so a lookup by either class finds it.
      val intClass: Class<Int> = Integer.TYPE
      val integerClass = Int::class.javaObjectType

      registry.d(intClass, InputStream::class.java, intStreamFactory)
      registry.d(integerClass, InputStream::class.java, intStreamFactory)
      registry.d(intClass, AssetFileDescriptor::class.java, intDescriptorFactory)
      registry.d(integerClass, AssetFileDescriptor::class.java, intDescriptorFactory)
      registry.d(intClass, Drawable::class.java, intDrawableFactory)
      registry.d(integerClass, Drawable::class.java, intDrawableFactory)
      registry.d(Uri::class.java, InputStream::class.java, FlagHolder(12, applicationContext))
      registry.d(Uri::class.java, AssetFileDescriptor::class.java, UriDescriptorFactory(applicationContext, 0))

      val resourceUriFactory = ResourceUriFactory(10, resources)
      val resourceDescriptorFactory = DescriptorFactory(8, resources)
      val resourceStreamFactory = StreamFactory(10, resources)

      registry.d(integerClass, Uri::class.java, resourceUriFactory)
      registry.d(intClass, Uri::class.java, resourceUriFactory)
      registry.d(integerClass, AssetFileDescriptor::class.java, resourceDescriptorFactory)
      registry.d(intClass, AssetFileDescriptor::class.java, resourceDescriptorFactory)
      registry.d(integerClass, InputStream::class.java, resourceStreamFactory)
      registry.d(intClass, InputStream::class.java, resourceStreamFactory)
      registry.d(String::class.java, InputStream::class.java, MultiFactory(10))
      registry.d(Uri::class.java, InputStream::class.java, MultiFactory(10))
      registry.d(String::class.java, InputStream::class.java, com.bumptech.glide.load.model.StringLoader.StreamFactory())
      registry.d(String::class.java, ParcelFileDescriptor::class.java, TaggedLoaderFactory(7))
      registry.d(String::class.java, AssetFileDescriptor::class.java, TaggedFactory(7))
      registry.d(Uri::class.java, InputStream::class.java, StreamFactory(9, applicationContext.assets))
      registry.d(Uri::class.java, AssetFileDescriptor::class.java, DescriptorFactory(7, applicationContext.assets))
      registry.d(Uri::class.java, InputStream::class.java, MediaLoaderFactory(applicationContext, 0))
      registry.d(Uri::class.java, InputStream::class.java, ContentUriFactory(applicationContext))

      // The QueryUriFactory loaders exist only on API 29 and up.
      if (sdkInt >= 29) {
        registry.d(Uri::class.java, InputStream::class.java, QueryUriFactory(applicationContext, 1))
        registry.d(Uri::class.java, ParcelFileDescriptor::class.java, QueryUriFactory(applicationContext, 0))
      }

      registry.d(Uri::class.java, InputStream::class.java, TaggedContextFactory(11, contentResolver))
      registry.d(Uri::class.java, ParcelFileDescriptor::class.java, ResolverFactory(9, contentResolver))
      registry.d(Uri::class.java, AssetFileDescriptor::class.java, TaggedDescriptorFactory(9, contentResolver))
      registry.d(Uri::class.java, InputStream::class.java, SwitchLoaderFactory(7))
      registry.d(URL::class.java, InputStream::class.java, SwitchFactory(7))
      registry.d(Uri::class.java, File::class.java, UriFileFactory(applicationContext))
      registry.d(UrlModel::class.java, InputStream::class.java, UrlLoaderFactory(9))
      val byteArrayClass = ByteArray::class.java
      registry.d(byteArrayClass, ByteBuffer::class.java, TaggedFactory(6))
      registry.d(byteArrayClass, InputStream::class.java, TaggedLoaderFactory(6))
      registry.d(Uri::class.java, Uri::class.java, unitFactory)
      registry.d(Drawable::class.java, Drawable::class.java, unitFactory)
      registry.a(UnitDecoder(1), Drawable::class.java, Drawable::class.java, "legacy_append")
      registry.k(Bitmap::class.java, BitmapDrawable::class.java, MultiFactory(resources))
      registry.k(Bitmap::class.java, byteArrayClass, bitmapBytesTranscoder)
      // Drawable transcoding is handed the same bitmap and GIF byte transcoders that are
      // registered separately below.
      val drawableBytesTranscoder = DrawableBytesTranscoder(bitmapPool, bitmapBytesTranscoder, gifBytesTranscoder, 10, 0)
      registry.k(Drawable::class.java, byteArrayClass, drawableBytesTranscoder)
      registry.k(GifDrawable::class.java, byteArrayClass, gifBytesTranscoder)

      // ByteBuffer video decoding is registered only on API 23 and up, both as a Bitmap decoder
      // and wrapped as a BitmapDrawable decoder.
      if (sdkInt >= 23) {
        val bufferVideoDecoder = com.bumptech.glide.load.resource.bitmap.VideoDecoder.byteBuffer(bitmapPool)
        registry.a(bufferVideoDecoder, ByteBuffer::class.java, Bitmap::class.java, "legacy_append")
        registry.a(
          WrappingDecoder(resources, bufferVideoDecoder), ByteBuffer::class.java,
          BitmapDrawable::class.java, "legacy_append"
        )
      }

      // Modules run last, in list order, on the same registry, so they see every default above and
      // their appends follow them. An element that is not a GlideModule throws ClassCastException.
      val iterator = glideModules.iterator()
      while (iterator.hasNext()) {
        val module = iterator.next() as com.bumptech.glide.module.GlideModule
        module.registerComponents(applicationContext, glide, registry)
      }
      return registry
    }

    /**
     * Builds an a1_2 from the type and the producers, passing thirdProducer ahead of
     * secondProducer.
     */
    @JvmStatic
    fun i(
      fragment: androidx.fragment.app.Fragment,
      type: TypeRef,
      firstProducer: Callback0,
      secondProducer: Callback0,
      thirdProducer: Callback0
    ): a1_2 {
      return a1_2(type, firstProducer, thirdProducer, secondProducer)
    }

    /**
     * Joins the list with separator between elements. A null element becomes the text null,
     * CharSequence and Char values are appended as they are, and other values go through
     * toString(). Example: "a", null, 3 with ", " gives a, null, 3; an empty list gives an empty
     * string.
     */
    @JvmStatic
    fun j(list: List<*>, separator: String): String {
      val builder = StringBuilder()
      builder.append("")
      val size = list.size
      var count = 0
      for (index in 0 until size) {
        val element = list[index]
        // count starts from 1, so the separator goes before every element except the first.
        if (++count > 1) {
          builder.append(separator)
        }
        if (element == null || element is CharSequence) {
          builder.append(element as CharSequence?)
        } else if (element is Char) {
          builder.append(element)
        } else {
          builder.append(element.toString())
        }
      }
      builder.append("")
      return builder.toString()
    }

    /**
     * Builds a version component whose version is taken from a Context by extractor, through the
     * Firebase platform-info API.
     */
    @JvmStatic
    fun k(name: String, extractor: VersionExtractor): Component {
      return com.google.firebase.platforminfo.LibraryVersionComponent.fromContext(name, extractor)
    }

    /**
     * Returns the application context, carrying the given context's attribution tag over on API 30
     * and up when it has one; below API 30, or without a tag, the plain application context is
     * returned.
     */
    @JvmStatic
    fun l(context: Context): Context {
      val appContext = context.applicationContext
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val tag = AttributionCompat.getAttributionTag(context)
        if (tag != null) {
          return AttributionCompat.createAttributionContext(appContext, tag)
        }
      }
      return appContext
    }

    @JvmStatic
    fun m(context: Context): Application? {
      // Walks down the ContextWrapper chain until an Application is found
      var current: Context? = l(context)
      // Starts from l(context), so usually the first pass already finds the Application; the walk
      // matters only when that context is wrapped. The loop ends with null once the context is no
      // longer a ContextWrapper, including null.
      while (current is ContextWrapper) {
        if (current is Application) {
          return current
        }
        val wrapper: ContextWrapper = current
        current = wrapper.baseContext
        // On API 30 and up, the wrapper's attribution tag is reapplied to its base so the tag
        // survives each unwrapping step.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
          val tag = AttributionCompat.getAttributionTag(wrapper)
          if (tag != null) {
            current = AttributionCompat.createAttributionContext(current, tag)
          }
        }
      }
      return null
    }

    /**
     * Invokes the composable directly with the composer and a changed value of 1, without opening
     * a group of its own.
     */
    @JvmStatic
    fun n(composer: Composer, composable: Callback2) {
      composable.invoke(composer, 1)
    }

    /**
     * Formats a color as an rgba string with alpha scaled to 0..1 at three decimals; Locale.US
     * keeps the decimal point a dot. Example: 0x80FF0000 gives alpha 128/255 and the string
     * rgba(255,0,0,0.502).
     */
    @JvmStatic
    fun p(color: Int): String {
      val args = arrayOf<Any>(Color.red(color), Color.green(color), Color.blue(color), Color.alpha(color) / 255.0)
      @Suppress("UNUSED_VARIABLE")
      val sharedValue = SharedState.value
      return String.format(Locale.US, "rgba(%d,%d,%d,%.3f)", *args)
    }

    /**
     * Throws ClassCastException when the holder's platform locale is not an AndroidLocale.
     */
    @JvmStatic
    fun q(localeHolder: LocaleHolder): Locale {
      return (localeHolder.platformLocale as AndroidLocale).javaLocale
    }

    // Copies the collected report data onto the state.
    @JvmStatic
    fun r(state: ReportState?, data: ReportData) {
      // A null state makes the whole call a no-op, so nothing from data is applied anywhere.
      if (state == null) {
        return
      }
      val pendingItems = data.pendingItems as ArrayList<*>
      // Pending items are appended only when that list exists; the list is fetched again for the
      // add.
      if (k2_2.q().f != null) {
        k2_2.q().f.addAll(pendingItems)
      }
      // getInstance() is called before current(), whose value is stored as the state's tags.
      Tracker.getInstance()
      state.trackingData = Tracker.current()
      val consoleEntries = data.consoleLogs as ArrayList<*>
      // Console logs already on the state are kept and the new entries go after them; when parsing
      // gives null, a fresh list is started.
      var logs = ConsoleLogParser.parse(state.rawConsoleLogs)
      if (logs == null) {
        logs = LinkedList()
      }
      for (entry in consoleEntries) {
        TypeCheck.check(entry)
        // A failing add is logged and skipped, so one bad entry does not stop the rest.
        try {
          logs.add(entry)
        } catch (e: Throwable) {
          Logger.error("IBG-Core", "couldn't add user console logs", e)
        }
      }
      state.consoleLogs = logs
      // Each attachment is submitted as a separate task through runInExecutor; keys must be Uri
      // and values String, or the casts throw.
      for ((key, value) in data.fileAttachments as HashMap<*, *>) {
        app.settings2.ApiChecker.runInExecutor(TaskLambda(key as Uri, 22, value as String), "Instabug.addFileAttachment")
      }
      val enabled = FeatureState.ENABLED
      // User data is copied only when that feature is ENABLED; when the report carries none, the
      // current value is fetched with an empty-string default.
      if (d_2.o("USER_DATA") == enabled) {
        val userData = data.userData as String?
        state.userData = if (userData == null) {
          app.settings2.ApiChecker.get(SimpleFactory(), "", "Instabug.getUserData") as String
        } else {
          userData
        }
      }
      // Attributes go to the global UserAttributes store, not onto the state, and must be String
      // to String.
      for ((key, value) in data.userAttributes as HashMap<*, *>) {
        UserAttributes.put(key as String, value as String)
      }
      // environmentInfo's setter writes the state's userAttributes field, so the collected info
      // ends up there.
      state.environmentInfo = EnvironmentInfo.collect()
      // Logs are attached only when the logs feature is ENABLED.
      if (d_2.o("INSTABUG_LOGS") == enabled) {
        state.instabugLogs = ResponseUtils.getLogs()
      }
    }

    /**
     * Maps index 0 to 5 onto 1 to 6, returning index + 1; any other index, negative or above 5,
     * returns 1. Example: s(3) is 4 and s(9) is 1.
     */
    @JvmStatic
    fun s(index: Int): Int {
      val values = intArrayOf(1, 2, 3, 4, 5, 6)
      for (position in 0 until 6) {
        val value = values[position]
        val zeroBased = value - 1
        if (value == 0) {
          throw NullPointerException()
        }
        if (zeroBased == index) {
          return value
        }
      }
      return 1
    }
  }
}

// The shrunk member names this file calls, handing on to the served Compose and Glide members.

private fun androidx.compose.runtime.Composer.changedInt(value: Int): Boolean = changed(value)

/**
 * Both change helpers use Composer.changed, which stores the value and reports whether it differs
 * from the one stored last time.
 */
private fun androidx.compose.runtime.Composer.changedBoolean(value: Boolean): Boolean = changed(value)

/**
 * skipping is true only when the composer allows the current group to be skipped.
 */
private fun androidx.compose.runtime.Composer.skipping(): Boolean = skipping

private fun androidx.compose.runtime.Composer.currentLocalMap(): androidx.compose.runtime.CompositionLocalMap =
  currentCompositionLocalMap

// end(true) closes a node, end(false) a replaceable group.
private fun androidx.compose.runtime.Composer.end(isNode: Boolean) {
  if (isNode) endNode() else endReplaceableGroup()
}

/**
 * Modifier.Companion is itself the empty Modifier, so instance is the no-op modifier.
 */
private val androidx.compose.ui.Modifier.Companion.instance: androidx.compose.ui.Modifier
  get() = this

/**
 * Maps to TextStyle.Default, the style both text functions use when style is defaulted.
 */
private val androidx.compose.ui.text.TextStyle.Companion.defaultStyle: androidx.compose.ui.text.TextStyle
  get() = Default

private val b_2.a: com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
  get() = bitmapPool

private val b_2.c: GlideContext
  get() = glideContext

private val b_2.d: com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
  get() = arrayPool

/**
 * Returns the registry itself, so the synchronized block in h() locks the registry object.
 */
private val l_2.g: l_2
  get() = this

// The registry's header parsers; add() registers one.
private val l_2.items: MutableList<com.bumptech.glide.load.ImageHeaderParser>
  get() = HeaderParserList(this)

/**
 * Write-through list view: size and get read the registry's current header parsers, and add
 * registers one and always returns true. set and remove keep AbstractList's
 * UnsupportedOperationException. A new view is made on each access to items.
 */
private class HeaderParserList(private val registry: l_2) : java.util.AbstractList<com.bumptech.glide.load.ImageHeaderParser>() {
  override val size: Int
    get() = registry.imageHeaderParsers.size

  override fun get(index: Int): com.bumptech.glide.load.ImageHeaderParser = registry.imageHeaderParsers[index]

  override fun add(element: com.bumptech.glide.load.ImageHeaderParser): Boolean {
    registry.register(element)
    return true
  }
}

private fun l_2.f(): List<com.bumptech.glide.load.ImageHeaderParser> = imageHeaderParsers

/**
 * Takes the bucket last but passes it first to Registry.append. The cast to ResourceDecoder is
 * checked at run time, so a non-decoder throws ClassCastException, while the Any type arguments
 * are not checked.
 */
@Suppress("UNCHECKED_CAST")
private fun l_2.a(decoder: Any, dataClass: Class<*>, resourceClass: Class<*>, bucket: String): l_2 =
  append(bucket, dataClass as Class<Any>, resourceClass as Class<Any>, decoder as com.bumptech.glide.load.ResourceDecoder<Any, Any>)

/**
 * Appends an encoder for raw data of dataClass; an object that is not an Encoder throws
 * ClassCastException.
 */
@Suppress("UNCHECKED_CAST")
private fun l_2.b(dataClass: Class<*>, encoder: Any): l_2 =
  append(dataClass as Class<Any>, encoder as com.bumptech.glide.load.Encoder<Any>)

/**
 * Appends an encoder for decoded resources of resourceClass, as for BitmapDrawable and GifDrawable
 * in h().
 */
@Suppress("UNCHECKED_CAST")
private fun l_2.c(resourceClass: Class<*>, encoder: Any): l_2 =
  append(resourceClass as Class<Any>, encoder as com.bumptech.glide.load.ResourceEncoder<Any>)

/**
 * Appends a model loader factory, so it is tried after loaders registered earlier for the same
 * model and data classes.
 */
@Suppress("UNCHECKED_CAST")
private fun l_2.d(modelClass: Class<*>, dataClass: Class<*>, factory: Any): l_2 =
  append(modelClass as Class<Any>, dataClass as Class<Any>, factory as com.bumptech.glide.load.model.ModelLoaderFactory<Any, Any>)

/**
 * Registers a data rewinder factory; h() calls this three times, once only outside the robolectric
 * fingerprint.
 */
private fun l_2.i(factory: com.bumptech.glide.load.data.DataRewinder.Factory<*>): l_2 = register(factory)

private fun l_2.j(parser: com.bumptech.glide.load.ImageHeaderParser): l_2 = register(parser)

/**
 * Registers a transcoder from resourceClass to transcodeClass; an object that is not a
 * ResourceTranscoder throws ClassCastException.
 */
@Suppress("UNCHECKED_CAST")
private fun l_2.k(resourceClass: Class<*>, transcodeClass: Class<*>, transcoder: Any): l_2 =
  register(
    resourceClass as Class<Any>, transcodeClass as Class<Any>,
    transcoder as com.bumptech.glide.load.resource.transcode.ResourceTranscoder<Any, Any>
  )

private val GlideContext.h: GlideExperiments
  get() = experiments

// The experiments as a map view: a class is a key when that experiment is enabled.
@Suppress("UNCHECKED_CAST")
private val GlideExperiments.values: Map<Class<*>, Boolean>
  get() = object : AbstractMap<Class<*>, Boolean>() {
    // entries is always empty, so size, get and iteration see an empty map; only containsKey gives
    // a real answer.
    override val entries: Set<Map.Entry<Class<*>, Boolean>>
      get() = emptySet()

    // True only for classes that extend GlideExperiments.Experiment and are enabled; any other
    // class returns false without calling isEnabled.
    override fun containsKey(key: Class<*>): Boolean =
      GlideExperiments.Experiment::class.java.isAssignableFrom(key) &&
        isEnabled(key as Class<out GlideExperiments.Experiment>)
  }

// Compose's platform locale is the java.util.Locale itself.
private val java.util.Locale.javaLocale: java.util.Locale
  get() = this

// The state's SDK log lines are kept in its instabugLog field.
private var state.ReportState.instabugLogs: String?
  get() = instabugLog
  set(value) {
    instabugLog = value
  }

// The state's tags.
private var state.ReportState.trackingData: String?
  get() = tags
  set(value) {
    tags = value
  }

// The SDK's report tags (kept by SessionProvider); a report's tags are added to them.
@Suppress("UNCHECKED_CAST")
private val app.store.SdkSettings.f: java.util.ArrayList<Any?>
  get() = app.store.SessionProvider.getInstance().tags as java.util.ArrayList<Any?>

// The console log lines the state already holds.
private val state.ReportState.rawConsoleLogs: java.util.LinkedList<*>?
  get() = consoleLogs

// The state's user attributes (JSON).
private var state.ReportState.environmentInfo: String?
  get() = userAttributes
  set(value) {
    userAttributes = value
  }
