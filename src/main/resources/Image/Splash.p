
Splash.png
size: 512,1024
format: RGBA8888
filter: Linear,Linear
repeat: none
background_splash
  rotate: false
  xy: 0, 0
  size: 480, 800
  orig: 480, 800
  offset: 0, 0
  index: -1
